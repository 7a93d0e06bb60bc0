import os,re,sys,json
import os
WT=os.environ.get('WT','/work/main')
ROOT=WT+'/src/main/java'
files={}
for d,_,fs in os.walk(ROOT):
    for f in fs:
        if f.endswith(('.java','.kt')):
            p=os.path.join(d,f); files[os.path.relpath(p,ROOT)]=open(p,encoding='utf-8',errors='replace').read()
cls={}   # fqcn -> file
pkgof={}
for rel,src in files.items():
    m=re.search(r'^\s*package\s+([\w.]+)',src,re.M)
    pkg=m.group(1) if m else ''
    pkgof[rel]=pkg
    name=os.path.basename(rel).rsplit('.',1)[0]
    cls[pkg+'.'+name]=rel
bypkg={}
for fq,rel in cls.items():
    p,n=fq.rsplit('.',1); bypkg.setdefault(p,{})[n]=rel
def strip(src):
    src=re.sub(r'/\*.*?\*/','',src,flags=re.S)
    src=re.sub(r'//[^\n]*','',src)
    src=re.sub(r'"(?:\\.|[^"\\])*"','""',src)
    return src
deps={}
for rel,src in files.items():
    s=strip(src); d=set(); pkg=pkgof[rel]
    toks=set(re.findall(r'\b[A-Z]\w*\b',s))
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?',s,re.M):
        name,wild=imp
        if wild:
            for n,r in bypkg.get(name,{}).items():
                if n in toks: d.add(r)
            continue
        parts=name.split('.')
        for i in range(len(parts),1,-1):
            fq='.'.join(parts[:i])
            if fq in cls: d.add(cls[fq]); break
    imported=set(i.split('.')[-1] for i,w in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?',s,re.M) if not w)
    for n,r in bypkg.get(pkg,{}).items():
        if n in toks and r!=rel and n not in imported: d.add(r)
    for fq in re.findall(r'\b((?:com|org)\.[a-z][\w]*(?:\.[a-z]\w*)*\.[A-Z]\w*)',s):
        if fq in cls: d.add(cls[fq])
    d.discard(rel)
    deps[rel]=sorted(d)
json.dump({'deps':deps,'pkg':pkgof},open(WT+'/target/graph.json','w'))
print(len(files), sum(len(v) for v in deps.values()))
