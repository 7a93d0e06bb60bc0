# Writes the README's left-out section: per folder, its files and which missing classes/packages (or, with
# target/compile-errors.json from errors.sh, which first compile errors) hold them back.
import json,os,re,sys,collections
WT=os.environ.get('WT','/work/main')
bad=json.load(open(WT+'/target/bad.json'))
left=[l.strip() for l in open(WT+'/left-out.txt') if l.strip()]
# first javac error of each left-out .java file (tools/leftout/errors.sh), when it has been run
errp=WT+'/target/compile-errors.json'
errors=json.load(open(errp)) if os.path.exists(errp) else {}
deps=json.load(open(WT+'/target/graph.json'))['deps']
leftset=set(left)
def root(f,seen=()):
    r=bad.get(f)
    if r is None and errors and f not in errors and f.endswith('.java'):
        # no error of its own: held back by a left-out file it needs
        ds=sorted(d for d in deps.get(f,()) if d in leftset and d not in seen and d!=f)
        if ds: return root(ds[0],seen+(f,))
    if r is None: return {'compile error: '+errors[f] if f in errors else 'a compile error in the file itself'}
    if r.startswith('needs '):
        g=r[6:]
        if g in seen: return set()
        return root(g,seen+(f,))
    return {r}
def short(r):
    if r.startswith('compile error: '): return r
    r=r.replace('missing ','').replace('ext pkg ','').replace('ext ','')
    return r
byfolder=collections.defaultdict(lambda: collections.Counter())
count=collections.Counter()
names=collections.defaultdict(list)
for f in left:
    d=os.path.dirname(f)
    count[d]+=1
    names[d].append(os.path.basename(f).rsplit('.',1)[0])
    for r in root(f): byfolder[d][short(r)]+=1
out=[]
for d in sorted(byfolder):
    reasons=', '.join(f'`{r}`' for r,_ in byfolder[d].most_common(6))
    more=len(byfolder[d])-6
    files=', '.join(sorted(names[d]))
    out.append(f'- `{d}/` ({count[d]}: {files}): {reasons}' + (f' and {more} more' if more>0 else ''))
print('\n'.join(out))
