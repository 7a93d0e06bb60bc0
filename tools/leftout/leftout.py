import json,re,os,sys,csv
TOOLS=os.path.dirname(os.path.abspath(__file__))
WT=os.environ.get('WT','/work/main')
ROOT=WT+'/src/main/java'
g=json.load(open(WT+'/target/graph.json')); deps=g['deps']; pkgof=g['pkg']
ext=set(open(WT+'/target/extclasses.txt').read().split())
# classes declared in stubs/main count as external classes that exist
for d,_,fs in os.walk(WT+'/stubs/main'):
    for f in fs:
        if f.endswith(('.java','.kt')):
            src=open(os.path.join(d,f),encoding='utf-8',errors='replace').read()
            m=re.search(r'^\s*package\s+([\w.]+)',src,re.M)
            pk=m.group(1) if m else ''
            for n in re.findall(r'(?:class|interface|object|enum class|enum|annotation class|@interface)\s+(\w+)',src):
                ext.add(pk+'.'+n)
extpkgs=set(n.rsplit('.',1)[0] for n in ext)
# own fqcns
own=set()
for rel,p in pkgof.items(): own.add(p+'.'+os.path.basename(rel).rsplit('.',1)[0])
ownpkgs=set(pkgof.values())
treatR_ok = '--r-ok' in sys.argv
extra_ok=set(l.strip() for l in open(TOOLS+'/provided.txt')) if os.path.exists(TOOLS+'/provided.txt') else set()
bad={}
def mark(f,why):
    bad.setdefault(f,why)
for row in csv.DictReader(open(os.path.join(WT,'..','shared','notes','')+'missing.tsv'),delimiter='\t'):
    fq=row['fqcn']
    if fq in extra_ok: continue
    if treatR_ok and fq=='com.cybero.apps.network.R': continue
    if fq in ext or fq in own: continue
    # a nested class of an own class: whether the outer class declares it is left to the compile step
    parts=fq.split('$')[0].split('.')
    if any('.'.join(parts[:i]) in own for i in range(2,len(parts))): continue
    for u in row['users'].split(';'):
        u=u.replace('src/main/java/','')
        if u in deps:
            txt=open(os.path.join(ROOT,u),encoding='utf-8',errors='replace').read()
            top=fq.split('$')[0]; pk,nm=top.rsplit('.',1)
            parts=top.split('.')
            outer=next(('.'.join(parts[:i]) for i in range(len(parts),0,-1) if parts[i-1][:1].isupper() and not parts[i-2][:1].isupper()),top)
            if outer in txt or (pkgof.get(u)==outer.rsplit('.',1)[0] and outer.rsplit('.',1)[1] in txt) or (pk+'.*' in txt and nm in txt): mark(u,'missing '+fq)
for row in csv.DictReader(open(os.path.join(WT,'..','shared','notes','')+'missing_vendor.tsv'),delimiter='\t'):
    fq=row['fqcn']
    if fq in ext or fq in extra_ok: continue
    for u in row['users'].split(';'):
        u=u.replace('src/main/java/','')
        if u in deps: mark(u,'missing '+fq)
def strip(src):
    src=re.sub(r'/\*.*?\*/','',src,flags=re.S); src=re.sub(r'//[^\n]*','',src); return src
for rel in deps:
    s=strip(open(os.path.join(ROOT,rel),encoding='utf-8',errors='replace').read())
    for imp,wild in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?',s,re.M):
        if imp.split('.')[0] in ('java','javax','kotlin','kotlinx') and not imp.startswith(('kotlinx.android','javax.inject')):
            if imp.startswith('kotlinx.parcelize'): continue
            continue
        parts=imp.split('.')
        # own?
        isown=False
        for i in range(len(parts),0,-1):
            if '.'.join(parts[:i]) in own or ('.'.join(parts[:i]) in ownpkgs and wild): isown=True;break
        if isown: continue
        if wild:
            if imp in extpkgs or imp in ext: continue
            if imp in ownpkgs: continue
            mark(rel,'ext pkg '+imp); continue
        if imp in ext or imp in extra_ok: continue
        # function or nested: a.b.C.fn / a.b.fn
        pre='.'.join(parts[:-1])
        if parts[-1][:1].islower() and (pre in ext or pre in extpkgs): continue
        # own missing handled by tsv
        if any(imp.startswith(p) for p in ('com.cybero','com.jalsator','com.valdano','com.pelmera','com.wm','com.att')): continue
        mark(rel,'ext '+imp)
# closure
rev={}
for f,ds in deps.items():
    for d in ds: rev.setdefault(d,set()).add(f)
stack=list(bad)
while stack:
    f=stack.pop()
    for u in rev.get(f,()):
        if u not in bad: bad[u]='needs '+f; stack.append(u)
print(len(bad),'bad of',len(deps), file=sys.stderr)
first=set(l.strip() for l in open(WT+'/target/first-files.txt'))
if '--write' in sys.argv:
    open(WT+'/left-out.txt','w').write(''.join(k+'\n' for k in sorted(bad) if k in first))
json.dump(bad,open(WT+'/target/bad.json','w'),indent=0)
